package com.chance.exception;

/** Stand-in for the Chance ad SDK's load error. */
public class PBException extends Exception {
	private final int errorCode;

	public PBException(int errorCode, String errorMsg) {
		super(errorMsg);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return getMessage();
	}
}
