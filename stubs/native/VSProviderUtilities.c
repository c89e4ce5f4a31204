/*
 * Stand-in for libVSProviderUtilities, the native consumer of the console events that
 * com.ibm.ios.lpm.event.jni forwards: each of the two native methods prints what it receives
 * on stdout and returns 0.
 */
#include <jni.h>
#include <stdio.h>

/* Prints "label: obj.toString()" (or null). */
static void printObject(JNIEnv *env, const char *label, jobject obj)
{
    jstring text = NULL;
    const char *chars;

    if (obj != NULL) {
        jclass cls = (*env)->FindClass(env, "java/lang/Object");
        jmethodID toString = (*env)->GetMethodID(env, cls, "toString", "()Ljava/lang/String;");
        text = (jstring) (*env)->CallObjectMethod(env, obj, toString);
        if ((*env)->ExceptionCheck(env)) {
            (*env)->ExceptionClear(env);
            text = NULL;
        }
    }
    chars = text != NULL ? (*env)->GetStringUTFChars(env, text, NULL) : NULL;
    printf("  %s: %s\n", label, chars != NULL ? chars : "null");
    if (chars != NULL)
        (*env)->ReleaseStringUTFChars(env, text, chars);
}

/* com.ibm.ios.lpm.event.jni.HSCEventHelper.consumeHSCEvent(HSCEvent) */
JNIEXPORT jint JNICALL
Java_com_ibm_ios_lpm_event_jni_HSCEventHelper_consumeHSCEvent(JNIEnv *env, jobject self, jobject event)
{
    jclass cls;

    if (event == NULL) {
        printf("VSProviderUtilities consumeHSCEvent: null event\n");
        fflush(stdout);
        return 0;
    }
    cls = (*env)->GetObjectClass(env, event);
    printf("VSProviderUtilities consumeHSCEvent: type %d\n",
           (*env)->CallIntMethod(env, event, (*env)->GetMethodID(env, cls, "getEventType", "()I")));
    printObject(env, "object type", (*env)->CallObjectMethod(env, event,
           (*env)->GetMethodID(env, cls, "getObjectType", "()Ljava/lang/String;")));
    printObject(env, "new object", (*env)->CallObjectMethod(env, event,
           (*env)->GetMethodID(env, cls, "getNewRObject", "()Ljava/lang/Object;")));
    printObject(env, "old object", (*env)->CallObjectMethod(env, event,
           (*env)->GetMethodID(env, cls, "getOldObject", "()Ljava/lang/Object;")));
    fflush(stdout);
    return 0;
}

/* com.ibm.ios.lpm.event.jni.MigrationEventJniHelper.consumeMigrationEvent(Hashtable) */
JNIEXPORT jint JNICALL
Java_com_ibm_ios_lpm_event_jni_MigrationEventJniHelper_consumeMigrationEvent(JNIEnv *env, jobject self, jobject table)
{
    printf("VSProviderUtilities consumeMigrationEvent:\n");
    printObject(env, "migration status", table);
    fflush(stdout);
    return 0;
}
