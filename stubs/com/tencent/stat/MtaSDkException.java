// Stand-in for Tencent MTA analytics: the exception its start may throw.
package com.tencent.stat;

public class MtaSDkException extends Exception {
}
