package com.calnevo.screenbarrage.model;

/**
 * The push message as received: alert holds the pushed Alert as a JSON string.
 */
public class AlertResponse {
    private String alert;

    public String getAlert() {
        return alert;
    }
}
