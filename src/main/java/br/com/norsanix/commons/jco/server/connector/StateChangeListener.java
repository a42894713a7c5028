/*
 * Prints each JCo server state change as one line naming the flags set in the old state and in the
 * new one.
 */
package br.com.norsanix.commons.jco.server.connector;

import com.sap.mw.jco.JCO;

/**
 * Imprime as transicoes de estado do servidor JCO.
 * Bits de estado: 1 STOPPED, 2 STARTED, 4 BUSY, 8 LISTENING, 0x20 TRANSACTION.
 */
public class StateChangeListener implements JCO.ServerStateChangedListener {

	public void serverStateChangeOccurred( JCO.Server server, int oldState, int newState ) {
		String text = "Alterando status do servidor... De: [";
		// Flags appear in a fixed order whatever their bit value, and other bits are ignored: old
		// 1, new 10 gives "De: [ STOPPED ] para [ STARTED  LISTENING ]".
		if( (oldState & 1) != 0 )
			text += " STOPPED ";
		if( (oldState & 2) != 0 )
			text += " STARTED ";
		if( (oldState & 8) != 0 )
			text += " LISTENING ";	
		if( (oldState & 0x20) != 0 )
			text += " TRANSACTION ";
		if( (oldState & 4) != 0 )
			text += " BUSY ";
		text += "] para [";
		if( (newState & 1) != 0 )
			text += " STOPPED ";
		if( (newState & 2) != 0 )
			text += " STARTED ";
		if( (newState & 8) != 0 )
			text += " LISTENING ";	
		if( (newState & 0x20) != 0 )
			text += " TRANSACTION ";
		if( (newState & 4) != 0 )
			text += " BUSY ";
		text += "]";

		System.out.println( text );
	}

}
