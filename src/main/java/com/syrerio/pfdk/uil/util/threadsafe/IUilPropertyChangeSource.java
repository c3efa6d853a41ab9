package com.syrerio.pfdk.uil.util.threadsafe;

/**
 * General property change source, combining the simple and the named
 * property change source.
 * @see IUilSimplePropertyChangeSource
 * @see IUilNamedPropertyChangeSource
 */
public interface IUilPropertyChangeSource extends IUilSimplePropertyChangeSource, IUilNamedPropertyChangeSource 
{
      
}
