package com.google.ads;

/**
 * Stand-in for the ad SDK's AdRequest, which is not served here: a plain request with no
 * settings, asked for nothing over the network.
 */
public class AdRequest {
}
