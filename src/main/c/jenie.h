/*
 * The parts of the native half of Jenie that Function and Callback share: the JVM, the C type of
 * a value class, and the call interface that libffi prepares from a list of NativeParameters.
 */
#ifndef JENIE_H
#define JENIE_H

#include <jni.h>
#include <ffi.h>

/* The JVM that loaded the library, for threads that native code starts. */
extern JavaVM *jenie_vm;

/* The address at a byte offset from a handle held in Java. */
#define JENIE_ADDRESS(handle, offset) ((char *)(uintptr_t)(handle) + (offset))

/* The libffi type of a NativeParameter, taken from its class; a null parameter is a pointer. */
ffi_type *jenie_type(JNIEnv *env, jobject parameter);

/* The address of the native buffer that holds a NativeParameter's value. */
void *jenie_buffer(JNIEnv *env, jobject parameter);

/*
 * Prepares cif for the parameters (may be null) and the return value (null: none), with the
 * types in a new array at *types. Returns the number of parameters, or -1 with NativeException
 * thrown.
 */
int jenie_prep(JNIEnv *env, ffi_cif *cif, jint calling_convention, jobjectArray parameters,
               jobject return_value, ffi_type ***types);

/* Throws stec.jenie.NativeException with the message. */
void jenie_throw(JNIEnv *env, const char *message);

#endif
