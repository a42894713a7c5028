/*
 * JPA entity keyed by a Long id, with one String field under the @EmptySize constraint; it is
 * filled only through the two-argument constructor and read through its getters, as it has no
 * setters.
 */
package br.com.norsanix.commons.jpa.test;

import javax.persistence.Entity;
import javax.persistence.Id;

import br.com.norsanix.commons.hiberante.validator.EmptySize;

/**
 * Entidade dos testes de persistência e do @EmptySize.
 */
@Entity
public class Produto {

	@Id
	private Long id;

	@EmptySize(lenght = 8)
	private String ncm;

	/**
	 * JPA needs this no-argument constructor to build instances when it loads rows.
	 */
	public Produto() {
	}

	public Produto(Long id, String ncm) {
		this.id = id;
		this.ncm = ncm;
	}

	public Long getId() {
		return id;
	}

	public String getNcm() {
		return ncm;
	}
}
