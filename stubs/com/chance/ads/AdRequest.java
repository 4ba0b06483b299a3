package com.chance.ads;

/** Stand-in for the Chance ad SDK's request; it carries no options. */
public class AdRequest {
}
