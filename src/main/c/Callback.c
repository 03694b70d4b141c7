/*
 * The native methods of stec.jenie.Callback: a libffi closure that native code calls, which
 * gathers its arguments into a block of slots and calls the Java method callback(long).
 */
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include "jenie.h"
#include "stec_jenie_Callback.h"

#define DEFAULT_PROCESSING 0
#define CREATE_NEW_THREAD 1
#define USING_DETACHED_THREAD 3

struct jenie_callback {
    struct jenie_callback *next;
    ffi_closure *closure;
    void *code;             /* the address that native code calls, and the handle in Java */
    ffi_cif cif;
    ffi_type **types;
    int count;
    int stack_size;
    int handling;
    jweak self;             /* the Callback, held weakly so that it can still be finalized */
};

/* One call of a closure, handed to the thread that runs it. */
struct jenie_call {
    struct jenie_callback *callback;
    void *ret;
    void **args;
};

static struct jenie_callback *callbacks;
static pthread_mutex_t callbacks_lock = PTHREAD_MUTEX_INITIALIZER;
static jclass callback_class;
static jmethodID callback_method;
/* Set for the threads that stay attached after a call, so that they are detached when they end. */
static pthread_key_t attached_key;

static void jenie_detach(void *vm)
{
    (*jenie_vm)->DetachCurrentThread(jenie_vm);
}

/* The callback whose closure is at handle; NULL once it is freed. */
static struct jenie_callback *jenie_find(jlong handle)
{
    struct jenie_callback *callback;

    pthread_mutex_lock(&callbacks_lock);
    callback = callbacks;
    while (callback != NULL && callback->code != (void *)(uintptr_t)handle)
        callback = callback->next;
    pthread_mutex_unlock(&callbacks_lock);
    return callback;
}

/* Writes a Java return value into libffi's return area, narrow integers widened to an ffi_arg. */
static void jenie_return(ffi_type *type, void *ret, const void *value)
{
    int8_t s8;
    uint8_t u8;
    int16_t s16;
    uint16_t u16;
    int32_t s32;
    uint32_t u32;

    switch (type->type) {
    case FFI_TYPE_SINT8:
        memcpy(&s8, value, sizeof s8);
        *(ffi_sarg *)ret = s8;
        break;
    case FFI_TYPE_UINT8:
        memcpy(&u8, value, sizeof u8);
        *(ffi_arg *)ret = u8;
        break;
    case FFI_TYPE_SINT16:
        memcpy(&s16, value, sizeof s16);
        *(ffi_sarg *)ret = s16;
        break;
    case FFI_TYPE_UINT16:
        memcpy(&u16, value, sizeof u16);
        *(ffi_arg *)ret = u16;
        break;
    case FFI_TYPE_SINT32:
        memcpy(&s32, value, sizeof s32);
        *(ffi_sarg *)ret = s32;
        break;
    case FFI_TYPE_UINT32:
        memcpy(&u32, value, sizeof u32);
        *(ffi_arg *)ret = u32;
        break;
    default:
        memcpy(ret, value, type->size);
    }
}

/*
 * Puts each argument at the start of its slot, one word each (two where a value is wider than
 * the word), calls callback(long) with the block's address, and returns what it returns.
 */
static void jenie_invoke(JNIEnv *env, struct jenie_call *call)
{
    struct jenie_callback *callback = call->callback;
    char *block = calloc(1, callback->stack_size > 0 ? callback->stack_size : 1);
    jobject self = (*env)->NewLocalRef(env, callback->self);
    jobject result;
    size_t offset = 0;
    int i;

    for (i = 0; i < callback->count; i++) {
        memcpy(block + offset, call->args[i], callback->types[i]->size);
        offset += callback->types[i]->size > sizeof(void *) ? 2 * sizeof(void *) : sizeof(void *);
    }
    if (self != NULL) {
        result = (*env)->CallNonvirtualObjectMethod(env, self, callback_class, callback_method,
                                                    (jlong)(uintptr_t)block);
        if ((*env)->ExceptionCheck(env))
            (*env)->ExceptionDescribe(env);
        else if (result != NULL && callback->cif.rtype != &ffi_type_void)
            jenie_return(callback->cif.rtype, call->ret, jenie_buffer(env, result));
        (*env)->DeleteLocalRef(env, result);
        (*env)->DeleteLocalRef(env, self);
    }
    free(block);
}

/* CREATE_NEW_THREAD: the thread made for one call. */
static void *jenie_thread(void *data)
{
    JNIEnv *env;

    (*jenie_vm)->AttachCurrentThread(jenie_vm, (void **)&env, NULL);
    jenie_invoke(env, data);
    (*jenie_vm)->DetachCurrentThread(jenie_vm);
    return NULL;
}

/* What native code runs when it calls the closure. */
static void jenie_closure(ffi_cif *cif, void *ret, void **args, void *data)
{
    struct jenie_callback *callback = data;
    struct jenie_call call = { callback, ret, args };
    JNIEnv *env;
    pthread_t thread;

    if (callback->handling == CREATE_NEW_THREAD) {
        if (pthread_create(&thread, NULL, jenie_thread, &call) == 0)
            pthread_join(thread, NULL);
        return;
    }
    if ((*jenie_vm)->GetEnv(jenie_vm, (void **)&env, JNI_VERSION_1_6) == JNI_OK) {
        jenie_invoke(env, &call);
        return;
    }
    if (callback->handling == USING_DETACHED_THREAD)
        (*jenie_vm)->AttachCurrentThreadAsDaemon(jenie_vm, (void **)&env, NULL);
    else
        (*jenie_vm)->AttachCurrentThread(jenie_vm, (void **)&env, NULL);
    jenie_invoke(env, &call);
    if (callback->handling == DEFAULT_PROCESSING)
        (*jenie_vm)->DetachCurrentThread(jenie_vm);
    else
        pthread_setspecific(attached_key, jenie_vm);
}

/* Prepares the closure for the Callback's parameters and return value as they are now. */
static int jenie_prepare(JNIEnv *env, struct jenie_callback *callback, jobject self,
                         jint calling_convention, jint stack_size)
{
    jobject parameters = (*env)->GetObjectField(env, self,
        (*env)->GetFieldID(env, callback_class, "parameters", "[Lstec/jenie/NativeParameter;"));
    jobject return_value = (*env)->GetObjectField(env, self,
        (*env)->GetFieldID(env, callback_class, "return_value", "Lstec/jenie/NativeParameter;"));
    ffi_type **types;
    int count = jenie_prep(env, &callback->cif, calling_convention, parameters, return_value,
                           &types);

    if (count < 0)
        return -1;
    free(callback->types);
    callback->types = types;
    callback->count = count;
    callback->stack_size = stack_size;
    if (ffi_prep_closure_loc(callback->closure, &callback->cif, jenie_closure, callback,
                             callback->code) != FFI_OK) {
        jenie_throw(env, "libffi cannot prepare the callback");
        return -1;
    }
    return 0;
}

JNIEXPORT jlong JNICALL Java_stec_jenie_Callback_alloc_1callback(JNIEnv *env, jobject self,
                                                                 jint calling_convention,
                                                                 jint stack_size)
{
    struct jenie_callback *callback = calloc(1, sizeof *callback);

    if (callback_class == NULL) {
        callback_class = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "stec/jenie/Callback"));
        callback_method = (*env)->GetMethodID(env, callback_class, "callback",
                                              "(J)Lstec/jenie/NativeParameter;");
        pthread_key_create(&attached_key, jenie_detach);
    }
    callback->closure = ffi_closure_alloc(sizeof(ffi_closure), &callback->code);
    if (jenie_prepare(env, callback, self, calling_convention, stack_size) < 0) {
        ffi_closure_free(callback->closure);
        free(callback);
        return 0;
    }
    callback->self = (*env)->NewWeakGlobalRef(env, self);
    pthread_mutex_lock(&callbacks_lock);
    callback->next = callbacks;
    callbacks = callback;
    pthread_mutex_unlock(&callbacks_lock);
    return (jlong)(uintptr_t)callback->code;
}

JNIEXPORT void JNICALL Java_stec_jenie_Callback_update_1callback(JNIEnv *env, jobject self,
                                                                 jlong handle,
                                                                 jint calling_convention,
                                                                 jint stack_size)
{
    struct jenie_callback *callback = jenie_find(handle);

    if (callback != NULL)
        jenie_prepare(env, callback, self, calling_convention, stack_size);
}

JNIEXPORT void JNICALL Java_stec_jenie_Callback_callback_1handling(JNIEnv *env, jobject self,
                                                                   jlong handle, jint handling)
{
    struct jenie_callback *callback = jenie_find(handle);

    if (callback != NULL)
        callback->handling = handling;
}

JNIEXPORT void JNICALL Java_stec_jenie_Callback_free_1callback(JNIEnv *env, jobject self,
                                                               jlong handle)
{
    struct jenie_callback **link, *callback;

    pthread_mutex_lock(&callbacks_lock);
    for (link = &callbacks; (*link)->code != (void *)(uintptr_t)handle; link = &(*link)->next)
        ;
    callback = *link;
    *link = callback->next;
    pthread_mutex_unlock(&callbacks_lock);
    (*env)->DeleteWeakGlobalRef(env, callback->self);
    ffi_closure_free(callback->closure);
    free(callback->types);
    free(callback);
}
