package com.zendarix.serviceplatform.utils;

/**
 * EventBus event: a testing-organisation list page has loaded, so TestingOrganizationFragment
 * refreshes its tab counts.
 */
public class ReFreshNumberTwo {
}
