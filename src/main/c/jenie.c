/*
 * Loading of the native library, and the mapping from Jenie's value classes to libffi types.
 */
#include <stdint.h>
#include <stdlib.h>
#include "jenie.h"

#if UINTPTR_MAX > 0xffffffffu
#define ffi_type_sword ffi_type_sint64
#define ffi_type_uword ffi_type_uint64
#else
#define ffi_type_sword ffi_type_sint32
#define ffi_type_uword ffi_type_uint32
#endif

JavaVM *jenie_vm;

/* The classes are looked up on first use, from a Java thread, and kept. */
static struct {
    const char *name;
    ffi_type *type;
    jclass cls;
} jenie_types[] = {
    { "stec/jenie/FLOAT", &ffi_type_float },
    { "stec/jenie/DOUBLE", &ffi_type_double },
    { "stec/jenie/Pointer", &ffi_type_pointer },
    { "stec/jenie/INT8", &ffi_type_sint8 },
    { "stec/jenie/UINT8", &ffi_type_uint8 },
    { "stec/jenie/INT16", &ffi_type_sint16 },
    { "stec/jenie/UINT16", &ffi_type_uint16 },
    { "stec/jenie/INT32", &ffi_type_sint32 },
    { "stec/jenie/UINT32", &ffi_type_uint32 },
    { "stec/jenie/INT64", &ffi_type_sint64 },
    { "stec/jenie/UINT64", &ffi_type_uint64 },
    { "stec/jenie/INT", &ffi_type_sword },
    { "stec/jenie/BOOL", &ffi_type_sword },
    { "stec/jenie/UINT", &ffi_type_uword },
};

#define JENIE_TYPES (sizeof jenie_types / sizeof jenie_types[0])

static jmethodID jenie_handle;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    jenie_vm = vm;
    return JNI_VERSION_1_6;
}

static void jenie_lookup(JNIEnv *env)
{
    size_t i;

    if (jenie_handle != NULL)
        return;
    for (i = 0; i < JENIE_TYPES; i++)
        jenie_types[i].cls = (*env)->NewGlobalRef(env, (*env)->FindClass(env, jenie_types[i].name));
    jenie_handle = (*env)->GetMethodID(env, (*env)->FindClass(env, "stec/jenie/NativeParameter"),
                                       "getNativeBufferHandle", "()J");
}

ffi_type *jenie_type(JNIEnv *env, jobject parameter)
{
    size_t i;

    if (parameter != NULL)
        for (i = 0; i < JENIE_TYPES; i++)
            if ((*env)->IsInstanceOf(env, parameter, jenie_types[i].cls))
                return jenie_types[i].type;
    return &ffi_type_pointer;
}

void *jenie_buffer(JNIEnv *env, jobject parameter)
{
    return (void *)(uintptr_t)(*env)->CallLongMethod(env, parameter, jenie_handle);
}

/* STDCALL (1) and CDECL (2) have ABIs of their own only on 32-bit x86. */
static ffi_abi jenie_abi(jint calling_convention)
{
#if defined(__i386__)
    if (calling_convention == 1)
        return FFI_STDCALL;
    if (calling_convention == 2)
        return FFI_SYSV;
#endif
    return FFI_DEFAULT_ABI;
}

int jenie_prep(JNIEnv *env, ffi_cif *cif, jint calling_convention, jobjectArray parameters,
               jobject return_value, ffi_type ***types)
{
    int i, count = parameters != NULL ? (*env)->GetArrayLength(env, parameters) : 0;
    jobject parameter;

    jenie_lookup(env);
    *types = malloc(sizeof(ffi_type *) * (count > 0 ? count : 1));
    for (i = 0; i < count; i++) {
        parameter = (*env)->GetObjectArrayElement(env, parameters, i);
        (*types)[i] = jenie_type(env, parameter);
        (*env)->DeleteLocalRef(env, parameter);
    }
    if (ffi_prep_cif(cif, jenie_abi(calling_convention), count,
                     return_value != NULL ? jenie_type(env, return_value) : &ffi_type_void,
                     *types) != FFI_OK) {
        free(*types);
        jenie_throw(env, "libffi cannot prepare the call");
        return -1;
    }
    return count;
}

void jenie_throw(JNIEnv *env, const char *message)
{
    (*env)->ThrowNew(env, (*env)->FindClass(env, "stec/jenie/NativeException"), message);
}
