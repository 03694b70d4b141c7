/*
 * The native methods of stec.jenie.NativeBuffer: blocks on the native heap and the values in
 * them. Values are copied with memcpy, since offsets in packed structures may be unaligned.
 */
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include "jenie.h"
#include "stec_jenie_NativeBuffer.h"

JNIEXPORT jint JNICALL Java_stec_jenie_NativeBuffer__1getWordSize(JNIEnv *env, jclass cls)
{
    return sizeof(void *);
}

JNIEXPORT jlong JNICALL Java_stec_jenie_NativeBuffer__1alloc(JNIEnv *env, jclass cls, jint size,
                                                             jboolean initialize)
{
    return (jlong)(uintptr_t)(initialize ? calloc(1, size) : malloc(size));
}

JNIEXPORT void JNICALL Java_stec_jenie_NativeBuffer__1free(JNIEnv *env, jclass cls, jlong handle)
{
    free((void *)(uintptr_t)handle);
}

JNIEXPORT jlong JNICALL Java_stec_jenie_NativeBuffer_getNativeAddress(JNIEnv *env, jclass cls,
                                                                      jlong address, jint offset)
{
    return (jlong)(uintptr_t)JENIE_ADDRESS(address, offset);
}

/* Copies length bytes from the first block and offset to the second. */
JNIEXPORT void JNICALL Java_stec_jenie_NativeBuffer_copy(JNIEnv *env, jclass cls, jlong src_handle,
                                                         jint src_offset, jlong dst_handle,
                                                         jint dst_offset, jint length)
{
    memmove(JENIE_ADDRESS(dst_handle, dst_offset), JENIE_ADDRESS(src_handle, src_offset), length);
}

/* _getName and _setName of one fixed-width value type. */
#define JENIE_VALUE(Name, jtype) \
JNIEXPORT jtype JNICALL Java_stec_jenie_NativeBuffer__1get##Name(JNIEnv *env, jclass cls, \
                                                                  jlong handle, jint offset) \
{ \
    jtype value; \
    memcpy(&value, JENIE_ADDRESS(handle, offset), sizeof value); \
    return value; \
} \
JNIEXPORT void JNICALL Java_stec_jenie_NativeBuffer__1set##Name(JNIEnv *env, jclass cls, \
                                                                 jlong handle, jint offset, \
                                                                 jtype value) \
{ \
    memcpy(JENIE_ADDRESS(handle, offset), &value, sizeof value); \
}

JENIE_VALUE(Int8, jbyte)
JENIE_VALUE(Int16, jshort)
JENIE_VALUE(Int32, jint)
JENIE_VALUE(Int64, jlong)
JENIE_VALUE(Float, jfloat)
JENIE_VALUE(Double, jdouble)

/* A word-sized signed integer: a 4-byte word sign-extends. */
JNIEXPORT jlong JNICALL Java_stec_jenie_NativeBuffer__1getInt(JNIEnv *env, jclass cls,
                                                              jlong handle, jint offset)
{
    intptr_t value;
    memcpy(&value, JENIE_ADDRESS(handle, offset), sizeof value);
    return value;
}

JNIEXPORT void JNICALL Java_stec_jenie_NativeBuffer__1setInt(JNIEnv *env, jclass cls, jlong handle,
                                                             jint offset, jlong value)
{
    intptr_t word = (intptr_t)value;
    memcpy(JENIE_ADDRESS(handle, offset), &word, sizeof word);
}

JNIEXPORT jlong JNICALL Java_stec_jenie_NativeBuffer__1getPointer(JNIEnv *env, jclass cls,
                                                                  jlong handle, jint offset)
{
    void *pointer;
    memcpy(&pointer, JENIE_ADDRESS(handle, offset), sizeof pointer);
    return (jlong)(uintptr_t)pointer;
}

JNIEXPORT void JNICALL Java_stec_jenie_NativeBuffer__1setPointer(JNIEnv *env, jclass cls,
                                                                 jlong handle, jint offset,
                                                                 jlong value)
{
    void *pointer = (void *)(uintptr_t)value;
    memcpy(JENIE_ADDRESS(handle, offset), &pointer, sizeof pointer);
}

/*
 * _get and _set of one Java array type: length elements between native memory at
 * handle + offset and the array from index.
 */
#define JENIE_ARRAY(Signature, Type, jtype) \
JNIEXPORT void JNICALL Java_stec_jenie_NativeBuffer__1get__JI_3##Signature##II( \
    JNIEnv *env, jclass cls, jlong handle, jint offset, jtype##Array buffer, jint index, \
    jint length) \
{ \
    (*env)->Set##Type##ArrayRegion(env, buffer, index, length, \
                                   (const jtype *)JENIE_ADDRESS(handle, offset)); \
} \
JNIEXPORT void JNICALL Java_stec_jenie_NativeBuffer__1set__JI_3##Signature##II( \
    JNIEnv *env, jclass cls, jlong handle, jint offset, jtype##Array buffer, jint index, \
    jint length) \
{ \
    (*env)->Get##Type##ArrayRegion(env, buffer, index, length, \
                                   (jtype *)JENIE_ADDRESS(handle, offset)); \
}

JENIE_ARRAY(B, Byte, jbyte)
JENIE_ARRAY(S, Short, jshort)
JENIE_ARRAY(C, Char, jchar)
JENIE_ARRAY(I, Int, jint)
JENIE_ARRAY(J, Long, jlong)
JENIE_ARRAY(F, Float, jfloat)
JENIE_ARRAY(D, Double, jdouble)

/* A NUL-terminated byte string, decoded as new String(byte[]) decodes. */
JNIEXPORT jstring JNICALL Java_stec_jenie_NativeBuffer__1getAnsiString(JNIEnv *env, jclass cls,
                                                                       jlong handle, jint offset)
{
    const char *string = JENIE_ADDRESS(handle, offset);
    jsize length = strlen(string);
    jbyteArray bytes = (*env)->NewByteArray(env, length);
    jclass string_class = (*env)->FindClass(env, "java/lang/String");

    (*env)->SetByteArrayRegion(env, bytes, 0, length, (const jbyte *)string);
    return (*env)->NewObject(env, string_class,
                             (*env)->GetMethodID(env, string_class, "<init>", "([B)V"), bytes);
}

JNIEXPORT jint JNICALL Java_stec_jenie_NativeBuffer__1getAnsiStringLength(JNIEnv *env, jclass cls,
                                                                          jlong handle,
                                                                          jint offset)
{
    return strlen(JENIE_ADDRESS(handle, offset));
}

/* Copies the bytes; Java writes the terminator. */
JNIEXPORT void JNICALL Java_stec_jenie_NativeBuffer__1setAnsiString(JNIEnv *env, jclass cls,
                                                                    jlong handle, jint offset,
                                                                    jbyteArray bytes,
                                                                    jint bytes_offset,
                                                                    jint bytes_length)
{
    (*env)->GetByteArrayRegion(env, bytes, bytes_offset, bytes_length,
                               (jbyte *)JENIE_ADDRESS(handle, offset));
}

/* Wide strings are 16-bit UTF-16 units ending in a 16-bit zero, not wchar_t. */
JNIEXPORT jint JNICALL Java_stec_jenie_NativeBuffer__1getWideStringLength(JNIEnv *env, jclass cls,
                                                                          jlong handle,
                                                                          jint offset)
{
    const char *string = JENIE_ADDRESS(handle, offset);
    jchar unit;
    jint length = 0;

    for (;;) {
        memcpy(&unit, string + length * sizeof unit, sizeof unit);
        if (unit == 0)
            return length;
        length++;
    }
}

JNIEXPORT jstring JNICALL Java_stec_jenie_NativeBuffer__1getWideString(JNIEnv *env, jclass cls,
                                                                       jlong handle, jint offset)
{
    return (*env)->NewString(env, (const jchar *)JENIE_ADDRESS(handle, offset),
                             Java_stec_jenie_NativeBuffer__1getWideStringLength(env, cls, handle,
                                                                                offset));
}

JNIEXPORT void JNICALL Java_stec_jenie_NativeBuffer__1setWideString(JNIEnv *env, jclass cls,
                                                                    jlong handle, jint offset,
                                                                    jcharArray chars,
                                                                    jint chars_offset,
                                                                    jint chars_length)
{
    (*env)->GetCharArrayRegion(env, chars, chars_offset, chars_length,
                               (jchar *)JENIE_ADDRESS(handle, offset));
}
