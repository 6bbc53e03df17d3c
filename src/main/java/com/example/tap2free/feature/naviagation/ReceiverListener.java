/*
 * Empty implementation of NavigationCallbacks that declares no members of its own.
 */
package com.example.tap2free.feature.naviagation;

import app.signal.NavigationCallbacks;

public final class ReceiverListener implements NavigationCallbacks {}
