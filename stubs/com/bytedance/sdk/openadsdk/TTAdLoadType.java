/*
 * A plain stand-in for the ad SDK's TTAdLoadType, written from this library's callers.
 */
package com.bytedance.sdk.openadsdk;

/**
 * How an ad is loaded.
 */
public enum TTAdLoadType {
    UNKNOWN,
    PRELOAD,
    LOAD
}
