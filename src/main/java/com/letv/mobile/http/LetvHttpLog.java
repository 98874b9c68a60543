/*
 * Prints a message to standard output with a LetvHttp prefix.
 */
package com.letv.mobile.http;

public class LetvHttpLog {
    public static void Log(final String msg) {
        System.out.println("LetvHttp: " + msg);
    }
}
