/*
 * Stand-in for the Google AdMob ad request, which no reachable registry serves.
 */
package com.google.ads;

public class AdRequest {
}
