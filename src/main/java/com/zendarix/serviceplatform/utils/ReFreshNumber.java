package com.zendarix.serviceplatform.utils;

/**
 * EventBus event: a key-unit list page has loaded, so ListFragment refreshes its tab counts.
 */
public class ReFreshNumber {
}
