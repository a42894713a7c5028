package br.com.norsanix.commons.reflection.test;

/**
 * Classe que contem atributos com a Anotação para serem testados.
 *
 */
public class ContainsClass {

	/**
	 * Four annotated fields against two plain ones give known counts.
	 * getObjectsFieldWhitAnnotation yields four values, while getObjectsTypeWhitAnnotation yields
	 * all six, since ContainedClass carries the type annotation.
	 */
	@ContainsAnnotation
	private ContainedClass contained_A = new ContainedClass();

	@ContainsAnnotation
	private ContainedClass contained_B = new ContainedClass();

	@ContainsAnnotation
	private ContainedClass contained_C = new ContainedClass();

	@ContainsAnnotation
	private ContainedClass contained_D = new ContainedClass();

	/**
	 * Not annotated, so excluded from field-annotation lookups but still returned by
	 * type-annotation lookups.
	 */
	private ContainedClass contained_E = new ContainedClass();

	private ContainedClass contained_F = new ContainedClass();

	/**
	 * @return the contained_A
	 */
	public ContainedClass getContained_A() {
		return contained_A;
	}

	/**
	 * @param containedA
	 *            the contained_A to set
	 */
	public void setContained_A(ContainedClass containedA) {
		// All six setters take ContainedClass, so setObjectParam calls whichever one reflection
		// lists first. testSetObjectParam passes only if that is this one.
		contained_A = containedA;
	}

	/**
	 * @return the contained_B
	 */
	public ContainedClass getContained_B() {
		return contained_B;
	}

	/**
	 * @param containedB
	 *            the contained_B to set
	 */
	public void setContained_B(ContainedClass containedB) {
		contained_B = containedB;
	}

	/**
	 * @return the contained_C
	 */
	public ContainedClass getContained_C() {
		return contained_C;
	}

	/**
	 * @param containedC
	 *            the contained_C to set
	 */
	public void setContained_C(ContainedClass containedC) {
		contained_C = containedC;
	}

	/**
	 * @return the contained_D
	 */
	public ContainedClass getContained_D() {
		return contained_D;
	}

	/**
	 * @param containedD
	 *            the contained_D to set
	 */
	public void setContained_D(ContainedClass containedD) {
		contained_D = containedD;
	}

	/**
	 * @return the contained_E
	 */
	public ContainedClass getContained_E() {
		return contained_E;
	}

	/**
	 * @param containedE
	 *            the contained_E to set
	 */
	public void setContained_E(ContainedClass containedE) {
		contained_E = containedE;
	}

	/**
	 * @return the contained_F
	 */
	public ContainedClass getContained_F() {
		return contained_F;
	}

	/**
	 * @param containedF
	 *            the contained_F to set
	 */
	public void setContained_F(ContainedClass containedF) {
		contained_F = containedF;
	}

}
