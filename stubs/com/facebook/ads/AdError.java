// Stand-in for Facebook Audience Network (an ad service, not rebuilt here): the error a failed load reports.
package com.facebook.ads;

/**
 * Carries no error code or message, unlike the real class.
 */
public class AdError {
}
