package br.com.norsanix.commons.xml.converters.padding;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Gera '0' a esquerda de qualquer número passado no campo destino.
 */
public class PaddingNumber2 extends XmlAdapter<String, Number>
{

	@Override
	public String marshal(final Number v) throws Exception
	{
		// Always prepends exactly one '0', whatever the length: 42 becomes "042".
		return new StringBuilder("0").append(v.toString()).toString();
	}

	@Override
	public Number unmarshal(final String v) throws Exception
	{
		return null;
	}
    

}
