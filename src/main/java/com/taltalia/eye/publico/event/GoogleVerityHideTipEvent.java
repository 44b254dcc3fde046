package com.taltalia.eye.publico.event;

/** Posted on logout: hide the Google verification tip. */
public class GoogleVerityHideTipEvent {
}
