package br.com.norsanix.commons.reflection.test;

/**
 * 
 * Classe que deve ser contida em outra para teste.
 *
 */
@ContainedAnnotation
public class ContainedClass {

	/**
	 * Campo com a Anotação para teste.
	 */
	@ContainsAnnotation
	private Object value = "VALUE";

	/**
	 * Campo com a Anotação para teste.
	 */
	@ContainsAnnotation
	private Object size = "SIZE";

	/**
	 * Campo com a Anotação para teste.
	 */
	@ContainsAnnotation
	private Object count = "COUNT";

	/**
	 * @return the value
	 */
	public Object getValue() {
		// The three fields start as distinct non-null strings, so field reads and getters return
		// values without any setup.
		return value;
	}

	/**
	 * @param value
	 *            the value to set
	 */
	public void setValue(Object value) {
		// Takes Object, so setObjectParam, which matches parameter types exactly, selects this
		// setter only for an argument whose class is Object itself.
		this.value = value;
	}

	/**
	 * @return the size
	 */
	public Object getSize() {
		return size;
	}

	/**
	 * @param size
	 *            the size to set
	 */
	public void setSize(Object size) {
		this.size = size;
	}

	/**
	 * @return the count
	 */
	public Object getCount() {
		return count;
	}

	/**
	 * @param count
	 *            the count to set
	 */
	public void setCount(Object count) {
		this.count = count;
	}

}
