package com.chartboost.sdk.Model;

/** Stand-in for the Chartboost SDK's errors; the stand-in SDK fills every request, so none occurs. */
public class CBError {
	public enum CBImpressionError {}

	public enum CBClickError {}
}
