package com.privivia.weather.home.models;

/**
 * Gson target of the "subscriptions" remote-config value; nothing reads its content.
 */
public class SubscriptionModel {
}
