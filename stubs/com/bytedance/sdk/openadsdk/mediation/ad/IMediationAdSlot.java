/*
 * A plain stand-in for the ad SDK's IMediationAdSlot, written from this library's callers.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * The mediation part of an ad slot. The library only passes it along, so it has no members here.
 */
public interface IMediationAdSlot {
}
