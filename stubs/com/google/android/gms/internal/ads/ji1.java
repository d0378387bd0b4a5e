// Stand-in for protobuf-lite's message method selector (obfuscated name ji1).
package com.google.android.gms.internal.ads;

public enum ji1 {
    GET_INITIALIZED, SET_INITIALIZED, MESSAGE_INFO, NEW_INSTANCE, NEW_BUILDER, DEFAULT_INSTANCE, PARSER
}
