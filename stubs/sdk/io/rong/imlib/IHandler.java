/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib): the handle of the remote IM service given to extension
 * modules. Nothing is called through it here.
 */
package io.rong.imlib;

public interface IHandler {
}
