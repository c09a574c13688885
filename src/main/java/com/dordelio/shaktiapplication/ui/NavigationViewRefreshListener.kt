package com.dordelio.shaktiapplication.ui

/**
 * Held by RegistrationFragment for a host that refreshes its navigation view; nothing is called on
 * it.
 */
interface NavigationViewRefreshListener
