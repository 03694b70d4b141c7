/*
 * The native methods of stec.jenie.Dll: shared libraries through the system's dynamic loader.
 */
#include <dlfcn.h>
#include <stdint.h>
#include "jenie.h"
#include "stec_jenie_Dll.h"

/* Opens the library, resolving its symbols now; 0 when it cannot be opened. */
JNIEXPORT jlong JNICALL Java_stec_jenie_Dll__1load(JNIEnv *env, jclass cls, jstring name)
{
    const char *file = (*env)->GetStringUTFChars(env, name, NULL);
    void *handle = dlopen(file, RTLD_NOW);

    (*env)->ReleaseStringUTFChars(env, name, file);
    return (jlong)(uintptr_t)handle;
}

JNIEXPORT void JNICALL Java_stec_jenie_Dll__1unload(JNIEnv *env, jclass cls, jlong handle)
{
    dlclose((void *)(uintptr_t)handle);
}
