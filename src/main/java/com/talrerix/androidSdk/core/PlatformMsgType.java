/*
 * Message kinds; callers send their ordinal as onExecution's msgType.
 */
package com.talrerix.androidSdk.core;

public enum PlatformMsgType {
    ButtonClick,
    Share
}
