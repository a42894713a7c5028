/*
 * Checks ReflectionUtil against two fixtures: ContainsClass holds six ContainedClass fields, four
 * marked with ContainsAnnotation, and ContainedClass holds three marked strings. Every test
 * asserts only that a result is non-null, and the two that call methods throwing
 * ReflectionUtilException turn it into a failure with its message.
 */
package br.com.norsanix.commons.reflection.test;

import br.com.norsanix.commons.reflection.ReflectionUtil;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

/**
 * Classe de teste para a Classe ReflectionUtil
 * 
 */
public class ReflectionUtilTest {

	@Test
	public final void testGetObjectsFieldWhitAnnotation() {
		List<Object> objects = ReflectionUtil.getObjectsFieldWhitAnnotation(new ContainsClass(), ContainsAnnotation.class);
		Assert.assertNotNull(objects);
	}

	@Test
	public final void testGetObjectsTypeWhitAnnotation() {
		List<Object> objects = ReflectionUtil.getObjectsTypeWhitAnnotation(new ContainsClass(), ContainedAnnotation.class);
		Assert.assertNotNull(objects);
	}

	@Test
	public final void testSetObjectParam() {
		try {
			ContainsClass containsClass = new ContainsClass();
			// Clearing contained_A lets the assertion show a setter ran, which holds only when
			// setObjectParam meets setContained_A before the other five setters taking
			// ContainedClass.
			containsClass.setContained_A(null);
			ReflectionUtil.setObjectParam(containsClass, new ContainedClass());
			Assert.assertNotNull(containsClass.getContained_A());
		} catch (Exception e) {
			Assert.fail(e.getMessage());
		}
	}

	@Test
	public final void testGetObjectParam() {
		try {
			ContainedClass containedClass = (ContainedClass) ReflectionUtil.getObjectParam(new ContainsClass(), new ContainedClass());
			Assert.assertNotNull(containedClass);
		} catch (Exception e) {
			Assert.fail(e.getMessage());
		}
	}

	@Test
	public final void testGetChildObjectsFieldWhitAnnotation() {
		List<Object> results = null;
		List<Object> objects = ReflectionUtil.getObjectsFieldWhitAnnotation(new ContainsClass(), ContainsAnnotation.class);
		for (Object object : objects) {
			// results keeps the list from the last field only; each holds that child's three
			// annotated strings.
			results = ReflectionUtil.getObjectsFieldWhitAnnotation(object, ContainsAnnotation.class);
		}
		Assert.assertNotNull(results);
	}

	@Test
	public final void testGetChildObjectsTypeWhitAnnotation() {
		List<Object> results = null;
		// All six fields qualify, since the match is on ContainedClass's type annotation rather
		// than on field annotations.
		List<Object> objects = ReflectionUtil.getObjectsTypeWhitAnnotation(new ContainsClass(), ContainedAnnotation.class);
		for (Object object : objects) {
			results = ReflectionUtil.getObjectsFieldWhitAnnotation(object, ContainsAnnotation.class);
		}
		Assert.assertNotNull(results);
	}

}
