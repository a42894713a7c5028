/*
 * Selects SOAP 1.1 or 1.2 for requests sent by SAAJConsumerImpl.
 */
package br.com.norsanix.commons.ws.saaj;

public enum PROTOCOLO {
	SOAP1_1,SOAP1_2
}
