/*
 * Stand-in for SAP JCo 2 (com.sap.mw.jco), SAP's own library that no registry serves.
 * Written from the callers in br.com.norsanix.commons.jco only; it is left out of the packaged jar.
 */
package com.sap.mw.jco;

/**
 * Stand-in: the function repository a server is given. No caller reads it.
 */
public interface IRepository {
}
