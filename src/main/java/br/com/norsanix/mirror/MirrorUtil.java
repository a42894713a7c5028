/*
 * Static helpers over the Mirror reflection DSL: construct through a no-argument constructor, set
 * or get a named field, or list all fields, each call building a fresh Mirror.
 */
package br.com.norsanix.mirror;

import java.lang.reflect.Field;
import java.util.List;

import net.vidageek.mirror.dsl.Mirror;

public class MirrorUtil {
	public static <T> T invokeConstrutor(Class<T> c) {
		return new Mirror().on(c).invoke().constructor().withoutArgs();
	}

	public static void setValueField(Object object,Object value,String fieldName) {
		new Mirror().on(object).set().field(fieldName).withValue(value);
	}

	public static Object getValueField(Object object, String fieldName) {
		return new Mirror().on(object).get().field(fieldName);
	}

	public static List<Field> getFields(Object object) {
		// Reflects on the runtime class, so a null object throws NullPointerException here.
		return new Mirror().on(object.getClass()).reflectAll().fields();
	}

	public static Mirror getMirrorInstance() {
		return new Mirror();
	}
}
