/*
 * Plain stand-in for the app's native library rn_4991, which is not available.
 * Each String method returns its own name ("rn_92" for rn_92); each void method does nothing,
 * except AiChatActivity.rn_78, which runs last at start-up and enables messageInput.
 * A '_' in a Java name is "_1" in the JNI symbol.
 */
#include <jni.h>

#define TEXT(cls, n) JNIEXPORT jstring JNICALL Java_xj_hao_yong_ai_##cls##_rn_1##n(JNIEnv *env, jobject self) \
	{ return (*env)->NewStringUTF(env, "rn_" #n); }
#define STEP(cls, n) JNIEXPORT void JNICALL Java_xj_hao_yong_ai_##cls##_rn_1##n(JNIEnv *env, jobject self) {}

TEXT(AiChatActivity, 79) TEXT(AiChatActivity, 80) TEXT(AiChatActivity, 81) TEXT(AiChatActivity, 82)
TEXT(AiChatActivity, 83) TEXT(AiChatActivity, 84) TEXT(AiChatActivity, 88) TEXT(AiChatActivity, 89)
TEXT(AiChatActivity, 92) TEXT(AiChatActivity, 93) TEXT(AiChatActivity, 94) TEXT(AiChatActivity, 95)
TEXT(AiChatActivity, 96) TEXT(AiChatActivity, 97) TEXT(AiChatActivity, 98) TEXT(AiChatActivity, 99)
TEXT(AiChatActivity, 100) TEXT(AiChatActivity, 101) TEXT(AiChatActivity, 102) TEXT(AiChatActivity, 103)
TEXT(AiChatActivity, 104) TEXT(AiChatActivity, 105) TEXT(AiChatActivity, 107) TEXT(AiChatActivity, 108)
TEXT(AiChatActivity, 109) TEXT(AiChatActivity, 110) TEXT(AiChatActivity, 111) TEXT(AiChatActivity, 112)
TEXT(AiChatActivity, 113) TEXT(AiChatActivity, 115) TEXT(AiChatActivity, 116) TEXT(AiChatActivity, 118)
STEP(AiChatActivity, 85) STEP(AiChatActivity, 86) STEP(AiChatActivity, 87) STEP(AiChatActivity, 90)
STEP(AiChatActivity, 91)

TEXT(JokeActivity, 225) TEXT(JokeActivity, 226) TEXT(JokeActivity, 227) TEXT(JokeActivity, 229)
TEXT(JokeActivity, 231) TEXT(JokeActivity, 234) TEXT(JokeActivity, 236) TEXT(JokeActivity, 237)
TEXT(JokeActivity, 238) TEXT(JokeActivity, 239) TEXT(JokeActivity, 240) TEXT(JokeActivity, 241)
TEXT(JokeActivity, 242) TEXT(JokeActivity, 247)

TEXT(NameGeneratorActivity, 167) TEXT(NameGeneratorActivity, 168) TEXT(NameGeneratorActivity, 169)
TEXT(NameGeneratorActivity, 171) TEXT(NameGeneratorActivity, 172) TEXT(NameGeneratorActivity, 173)
TEXT(NameGeneratorActivity, 174) TEXT(NameGeneratorActivity, 175) TEXT(NameGeneratorActivity, 177)
TEXT(NameGeneratorActivity, 178) TEXT(NameGeneratorActivity, 179) TEXT(NameGeneratorActivity, 180)
TEXT(NameGeneratorActivity, 181) TEXT(NameGeneratorActivity, 183) TEXT(NameGeneratorActivity, 186)
TEXT(NameGeneratorActivity, 188)

TEXT(QuoteActivity, 268)

STEP(ReturnActivity, 145)

/* Runs last in AiChatActivity.initListeners: onInit leaves messageInput disabled. */
JNIEXPORT void JNICALL Java_xj_hao_yong_ai_AiChatActivity_rn_178(JNIEnv *env, jobject self)
{
	jfieldID field = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "messageInput",
		"Lruntime/android/core/InputField;");
	jobject input = (*env)->GetObjectField(env, self, field);
	jmethodID setEnabled = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, input), "setEnabled", "(Z)V");
	(*env)->CallVoidMethod(env, input, setEnabled, JNI_TRUE);
}
