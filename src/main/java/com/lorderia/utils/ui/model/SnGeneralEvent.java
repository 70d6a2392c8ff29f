/*
 * Event object carrying a source and an integer kind, built and sent by SnGeneralEventSender.
 */
package com.lorderia.utils.ui.model;

import java.util.EventObject;

public class SnGeneralEvent extends EventObject {

 
  // private 
  private int             _kind;

  // statics
  public static final int KIND_WINDOW_CLOSED    = 1;
  public static final int KIND_WINDOW_LOCKED    = 2;
  public static final int KIND_WINDOW_UNLOCKED  = 3;

 

  // CONSTRUCTORS -------------------------------------------------------------
  public SnGeneralEvent(Object source, int kind) {
    super(source);
    // The kind is stored as given; nothing checks it against the KIND_ constants.
    _kind = kind;
  }

  // "PUBLIC" METHODS ---------------------------------------------------------
  public int getKind(){
    return _kind;
  }


} // SnGeneralEvent class
