/*
 * Carries one change notice from a value component: its source, an event type code from the
 * constants below, and the old and new values, with toString rendering all four for logging.
 */
package com.syrerio.pfdk.uil.util;

import java.util.EventObject;

public class UilValueComponentEvent extends EventObject
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Software\n5698-TKS\n" + "(C) Copyright Sample Software 2000,2001. All rights reserved.\n\n" + "US Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Software.\n\n";

  private int eventType_;
  private Object newVal_;
  private Object oldVal_;

  /**
   * Event type codes; toString names each of these and reports any other int as Unknown.
   */
  public static final int VALUE_CHANGE        = 1;
  public static final int FORCED_VALUE_CHANGE = 2;
  public static final int FORCED_NULL_TO_VALUE = 3;
  public static final int VALIDITY_CHANGE = 4;
  public static final int COMPONENT_TYPE = 5;

  /**
   * Values are stored as given, so either may be null; the source may not be null, because
   * EventObject rejects it.
   */
  public UilValueComponentEvent(Object oInvoked, int eventType, Object oldval, Object newval)
  {
    super(oInvoked);
    eventType_ = eventType;
    newVal_ = newval;
	oldVal_ = oldval;
  }

  public int getEventType() { return eventType_; }
  public Object getNewValue() { return newVal_; }
  public Object getOldValue() { return oldVal_; }

  public String toString()
  {
    String et = null;
	switch (eventType_ )
	{
	  case VALUE_CHANGE: et = new String("VALUE_CHANGE"); break;
	  case FORCED_VALUE_CHANGE: et = new String("FORCED_VALUE_CHANGE"); break;
	  case FORCED_NULL_TO_VALUE: et = new String("FORCED_NULL_TO_VALUE"); break;
	  case VALIDITY_CHANGE: et = new String("VALIDITY_CHANGE"); break;
	  case COMPONENT_TYPE: et = new String("COMPONENT_TYPE"); break;
	  default: et = new String("Unknown"); break;
	}
	// A null old or new value prints as the text null through string concatenation.
	return(new String("UilValueEvent [source=" + getSource().toString() +
	                  ", eventType = " + et +
				      ", oldValue = " + getOldValue() +
					  ", newValue = " + getNewValue() + "]"));
  }
}
