package br.com.norsanix.commons.reflection;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

import net.vidageek.mirror.dsl.Mirror;

import org.apache.commons.lang.ClassUtils;

/**
 * Classe utilitária para utilizar a API de Reflection
 * 
 */
public class ReflectionUtil {

	/**
	 * Verifica todos os atributos da classe do Objeto passado e retorna uma
	 * lista de todos atributos do Objeto passado que possuem a Anotation
	 * passada.
	 * 
	 * @param contains
	 *            Objeto que contém os Objetos que possuem atributos com a
	 *            Anotation.
	 * @param annotation
	 *            Anotation que devem ser procuradas nos atributos do Objeto.
	 */
	public static <A extends Annotation> List<Object> getObjectsFieldWhitAnnotation(Object contains, Class<A> annotation) {
		List<Object> objects = new LinkedList<Object>();
		Mirror mirror = new Mirror();
		// contains must not be null, because getClass() is called on it. The loop walks every
		// field Mirror reflects for its runtime class, private fields included.
		for (Field field : mirror.on(contains.getClass()).reflectAll().fields()) {
			if (field.isAnnotationPresent(annotation)) {
				// Reads the value from contains itself, so the list holds field values rather than
				// Field objects, and a field holding null adds a null entry.
				objects.add(mirror.on(contains).get().field(field));
			}
		}
		return objects;
	}

	/**
	 * Verifica todos os atributos da classe do Objeto passado e retorna uma
	 * lista de todos atributos que possuem o tipo com a Anotation passado.
	 * 
	 * @param contains
	 *            Objeto que contém os atributos do Tipo com a Anotation.
	 * @param annotation
	 *            Anotation que deve ser procuradas nos atributos do Objeto.
	 */
	public static <A extends Annotation> List<Object> getObjectsTypeWhitAnnotation(Object contains, Class<A> annotation) {
		List<Object> objects = new LinkedList<Object>();
		Mirror mirror = new Mirror();
		for (Field field : mirror.on(contains.getClass()).reflectAll().fields()) {
			// Unlike the method above, this checks the annotation on the field's declared type,
			// not on the field. With the test classes every ContainedClass field matches,
			// annotated or not.
			if (field.getType().isAnnotationPresent(annotation)) {
				objects.add(mirror.on(contains).get().field(field));
			}
		}
		return objects;
	}

	/**
	 * Dado um Objeto parent como parâmetro será encontrado o método setter que
	 * necessita um Objeto child como parâmetro, ao encontrar este método será
	 * executado passando o Objeto como parâmetro para o método
	 * 
	 * @param contains
	 *            Objeto parent que possui o método setter que deve ser
	 *            executado.
	 * @param contained
	 *            Objeto child que será utilizado no método setter.
	 * @throws ReflectionUtilException
	 */

	public static void setObjectParam(Object contains, Object contained) throws ReflectionUtilException {
		try {
			// Looks for the first method, in reflection order, with any parameter whose type is
			// exactly the class of contained. A subclass or interface parameter does not match.
			List<Method> methods = new Mirror().on(contains.getClass()).reflectAll().methods();
			Method method = null;
			for (Method methodType : methods) {
				for (Class<?> parameter : methodType.getParameterTypes()) {
					if (parameter.equals(contained.getClass())) {
						method = methodType;
						break;
					} else {
						// Cleared on each parameter that does not match, and the break keeps it
						// set as soon as one parameter matches.
						method = null;
					}
				}
				if (method != null) {
					// Invoked with the single argument contained, so a matched method with more
					// than one parameter fails here.
					method.invoke(contains, contained);
					break;
				}
			}
		} catch (Throwable e) {
			// Every Throwable is wrapped, including exceptions thrown by the invoked method and
			// Errors.
			throw new ReflectionUtilException(e);
		}
	}

	/**
	 * Dado um Objeto parent como parâmetro será encontrado o método getter que
	 * retorna este Objeto passado.
	 * 
	 * @param contains
	 *            Objeto que possui o método getter.
	 * @param contained
	 *            Objeto que será retornado no método getter.
	 * @return Objeto retornado.
	 * @throws ReflectionUtilException
	 */

	public static Object getObjectParam(Object contains, Object contained) throws ReflectionUtilException {
		try {
			Object result = null;
			List<Method> methods = new Mirror().on(contains.getClass()).reflectAll().methods();
			for (Method method : methods) {
				// Calls, with no arguments, the first non-void method whose declared return type
				// is exactly contained's class. contained serves only for its class, and the
				// result is null when nothing matches.
				if (!method.getReturnType().equals(void.class)) {
					if (method.getReturnType().equals(contained.getClass())) {
						result = method.invoke(contains);
						break;
					}
				}
			}
			return result;
		} catch (Throwable e) {
			throw new ReflectionUtilException(e);
		}

	}

	/**
	 * Dado uma classe, procura o método get que contenha a Anotation passada.
	 * 
	 * @param contains
	 *            Objeto pai que contem os métodos getter e setter que devem ser
	 *            encontrados.
	 * @param annotation
	 *            Anotação que deve estar contida no método getter
	 * @return Método get que possui a annotation.
	 * @throws ReflectionUtilException
	 */

	public static <A extends Annotation> Method searchGetMethodWhitAnnotation(Object contains, Class<A> annotation) throws ReflectionUtilException {
		try {
			List<Method> methods = new Mirror().on(contains.getClass()).reflectAll().methods();
			Method resultMethod = null;
			for (Method methodType : methods) {

				// Annotated void methods are skipped. The first annotated method that returns a
				// value is returned without being invoked, or null if there is none.
				if (methodType.isAnnotationPresent(annotation)) {
					if (!methodType.getReturnType().equals(void.class)) {
						resultMethod = methodType;
						break;
					}
				}
			}
			return resultMethod;
		} catch (Throwable e) {
			throw new ReflectionUtilException(e);
		}
	}

	/**
	 * Dado uma classe, procura o método set que contenha a Anotation passada.
	 * 
	 * @param contains
	 *            Objeto pai que contem os métodos getter e setter que devem ser
	 *            encontrados.
	 * @param annotation
	 *            Anotação que deve estar contida no método setter.
	 */

	public static <A extends Annotation> Method searchSetMethodWhitAnnotation(Object contains, Class<? extends A> annotation) throws ReflectionUtilException {
		try {
			List<Method> methods = new Mirror().on(contains.getClass()).reflectAll().methods();
			Method resultMethod = null;
			for (Method methodType : methods) {
				if (methodType.isAnnotationPresent(annotation)) {
					// Only a void method is accepted here, the mirror of the getter search. The
					// result is null when none is annotated.
					if (methodType.getReturnType().equals(void.class)) {
						resultMethod = methodType;
						break;
					}
				}
			}
			return resultMethod;
		} catch (Throwable e) {
			throw new ReflectionUtilException(e);
		}
	}

	/**
	 * Dado uma classe, procura o método set que possua uma Anotation específica
	 * com um Objeto específico na definição da Anotation.
	 * 
	 * @param contains
	 *            Objeto pai que contem o métodos setter que deve ser
	 *            encontrado.
	 * @param annotation
	 *            Anotação que deve estar contida no método set.
	 * @param attributeAnnotation
	 *            Objeto que deve estar presente definido na Anotação.
	 * @param value
	 *            Objeto que deve ser passado como parâmetro do método set.
	 * @throws ReflectionUtilException
	 */

	public static <A extends Annotation> void searchSetMethodWhitAnnotationValue(Object contains, Class<? extends A> annotation, Object value, Object attributeAnnotation)
			throws ReflectionUtilException {
		try {
			List<Method> methods = new Mirror().on(contains.getClass()).reflectAll().methods();
			for (Method methodType : methods) {
				if (methodType.isAnnotationPresent(annotation)) {
					if (methodType.getReturnType().equals(void.class)) {
						Annotation ann = methodType.getAnnotation(annotation);
						for (Method meth : ann.annotationType().getDeclaredMethods()) {
							// Only annotation elements whose return type, boxed when
							// primitive, is exactly attributeAnnotation's class are
							// compared, so an int element matches an Integer.
							if (ClassUtils.primitiveToWrapper(meth.getReturnType()).equals(attributeAnnotation.getClass())) {
								// Allows the element to be read even when the annotation
								// type is not public.
								meth.setAccessible(true);
								if (attributeAnnotation != null && attributeAnnotation.equals(meth.invoke(ann))) {
									methodType.setAccessible(true);
									// Only the first matching setter receives value. When
									// nothing matches, the method returns normally without
									// reporting it.
									methodType.invoke(contains, value);
									return;

								}

							}
						}
					}
				}
			}
		} catch (Throwable e) {
			throw new ReflectionUtilException(e);
		}
	}

	/**
	 * Dado uma classe, procura o método get que possua uma Anotation específica
	 * com um Objeto específico na definição da Anotation.
	 * 
	 * @param contains
	 *            Objeto pai que contem o método getter que deve ser
	 *            encontrado.
	 * @param annotation
	 *            Anotação que deve estar contida no método get.
	 * @param attributeAnnotation
	 *            Objeto que deve estar presente definido na Anotação.
	 * @throws ReflectionUtilException
	 */

	public static <A extends Annotation> Object searchGetMethodWhitAnnotationValue(Object contains, Class<? extends A> annotation, Object attributeAnnotation)
			throws ReflectionUtilException {
		try {
			List<Method> methods = new Mirror().on(contains.getClass()).reflectAll().methods();
			Object result = null;
			for (Method methodType : methods) {
				if (methodType.isAnnotationPresent(annotation)) {
					if (!methodType.getReturnType().equals(void.class)) {
						Annotation ann = methodType.getAnnotation(annotation);
						for (Method meth : ann.annotationType().getDeclaredMethods()) {
							if (meth.getReturnType().equals(attributeAnnotation.getClass())) {
								meth.setAccessible(true);
								if (attributeAnnotation != null && attributeAnnotation.equals(meth.invoke(ann))) {
									methodType.setAccessible(true);
									// Returns the first match's value. A null result means
									// either no annotated getter carries the value or the
									// getter itself returned null.
									result = methodType.invoke(contains);
									return result;
								}
							}
						}
					}
				}
			}
			return result;
		} catch (Throwable e) {
			throw new ReflectionUtilException(e);
		}
	}
}
