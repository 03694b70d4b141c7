/*
 * The native methods of stec.jenie.Function: symbol lookup and calls through libffi.
 */
#include <dlfcn.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include "jenie.h"
#include "stec_jenie_Function.h"

JNIEXPORT jlong JNICALL Java_stec_jenie_Function_getProcAddress(JNIEnv *env, jclass cls,
                                                                jlong dll_handle, jstring name)
{
    const char *symbol = (*env)->GetStringUTFChars(env, name, NULL);
    void *address = dlsym((void *)(uintptr_t)dll_handle, symbol);

    (*env)->ReleaseStringUTFChars(env, name, symbol);
    return (jlong)(uintptr_t)address;
}

/* Writes only the width of the return type: libffi widens narrow integers to an ffi_arg. */
static void jenie_store(ffi_type *type, void *buffer, const void *result)
{
    ffi_arg value = *(const ffi_arg *)result;
    uint8_t u8 = value;
    uint16_t u16 = value;
    uint32_t u32 = value;

    switch (type->type) {
    case FFI_TYPE_SINT8:
    case FFI_TYPE_UINT8:
        memcpy(buffer, &u8, sizeof u8);
        break;
    case FFI_TYPE_SINT16:
    case FFI_TYPE_UINT16:
        memcpy(buffer, &u16, sizeof u16);
        break;
    case FFI_TYPE_SINT32:
    case FFI_TYPE_UINT32:
        memcpy(buffer, &u32, sizeof u32);
        break;
    default:
        memcpy(buffer, result, type->size);
    }
}

/*
 * Each parameter passes the bytes held in its native buffer, a null one a NULL pointer; the
 * result goes into return_code's buffer, or is dropped when it is null.
 */
JNIEXPORT void JNICALL Java_stec_jenie_Function_call(JNIEnv *env, jclass cls, jlong handle,
                                                     jint calling_convention,
                                                     jobjectArray parameters,
                                                     jobject return_code)
{
    ffi_cif cif;
    ffi_type **types;
    void **values;
    void *null_pointer = NULL;
    union { ffi_arg integer; double real; void *pointer; int64_t wide; } result;
    jobject parameter;
    int i, count = jenie_prep(env, &cif, calling_convention, parameters, return_code, &types);

    if (count < 0)
        return;
    values = malloc(sizeof(void *) * (count > 0 ? count : 1));
    for (i = 0; i < count; i++) {
        parameter = (*env)->GetObjectArrayElement(env, parameters, i);
        values[i] = parameter != NULL ? jenie_buffer(env, parameter) : &null_pointer;
        (*env)->DeleteLocalRef(env, parameter);
    }
    ffi_call(&cif, FFI_FN((void *)(uintptr_t)handle), &result, values);
    if (return_code != NULL)
        jenie_store(cif.rtype, jenie_buffer(env, return_code), &result);
    free(values);
    free(types);
}
