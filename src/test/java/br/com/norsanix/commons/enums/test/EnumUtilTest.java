/*
 * JUnit tests for EnumUtil.getEnumValue(String, Class) against a private two-constant enum. They
 * check that known names resolve, that an unknown name raises IllegalArgumentException, and that
 * surrounding spaces and lowercase are normalized first. Each test catches any exception into a
 * local variable and asserts on it afterwards.
 */
package br.com.norsanix.commons.enums.test;

import br.com.norsanix.commons.enums.EnumUtil;

import junit.framework.Assert;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class EnumUtilTest {

	private enum test{TESTE_1,TESTE_2}
	
	@Before
	public void setUp() throws Exception {
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testGetEnumValue1() {
		
		//dados para teste
		Exception ex = null;
		test teste_1 = null;
		test teste_2 = null;
		
		//procedimento para obter um valor conhecido
		try{	
			teste_1 = EnumUtil.getEnumValue("TESTE_1", test.class);
			teste_2 = EnumUtil.getEnumValue("TESTE_2", test.class);
		}catch(Exception e){
			ex = e;
		}
		
		//Assertivas...
		Assert.assertNull(ex);
		
		Assert.assertNotNull(teste_1);
		Assert.assertNotNull(teste_2);
		
		Assert.assertEquals(test.TESTE_1, teste_1);
		Assert.assertEquals(test.TESTE_2, teste_2);
		
	}
	
	@Test
	public void testGetEnumValue() {
		
		//dados para teste
		Exception ex = null;
		test teste_1 = null;
		
		//procedimento para obter um valor desconhecido
		try{	
			// TESTE names no constant, so Enum.valueOf throws IllegalArgumentException, which
			// getEnumValue rethrows unchanged; the assignment never runs and teste_1 stays null.
			teste_1 = EnumUtil.getEnumValue("TESTE", test.class);
		}catch(Exception e){
			ex = e;
		}
		
		//Assertivas...
		Assert.assertNotNull(ex);
		
		Assert.assertNull(teste_1);
		
		Assert.assertTrue(ex instanceof IllegalArgumentException);
	}
	
	@Test
	public void testGetEnumValue3() {
		
		Assert.assertTrue(true);
	}
	
	@Test
	public void testGetEnumValue4() {
		
		//valor conhecido
		String _valor1 = "   TESTE_1   ";
		
		Exception excessao = null;
		
		test teste_1 = null;
		
		//procedimento para obter um valor conhecido
		try{	
			// getEnumValue trims this to TESTE_1 before calling valueOf, so the padding does not
			// cause a failure.
			teste_1 = EnumUtil.getEnumValue(_valor1,test.class);
		}catch(Exception e){
			excessao = e;
		}
		
		//Assertivas...
		Assert.assertNull(excessao);
		Assert.assertNotNull(teste_1);
		Assert.assertEquals( teste_1 , test.TESTE_1 );
		
	}
	
	@Test
	public void testGetEnumValue5() {
		
		//valor conhecido
		String _valor1 = "   teste_1   ";
		
		Exception excessao = null;
		
		test teste_1 = null;
		
		//procedimento para obter um valor conhecido
		try{	
			// Trimming and then toUpperCase turn this value into TESTE_1, so the lowercase input
			// still matches the constant.
			teste_1 = EnumUtil.getEnumValue(_valor1,test.class);
		}catch(Exception e){
			excessao = e;
		}
		
		//Assertivas...
		Assert.assertNull(excessao);
		Assert.assertNotNull(teste_1);
		Assert.assertEquals( teste_1 , test.TESTE_1 );
		
	}

}
