/*
 * Consumer loop over a FifoManager. Once a second it takes at most one item and passes it to the
 * subclass's process, and it stops only when the thread is interrupted.
 */
package br.com.norsanix.commons.listener;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class FifoListener<T> implements Listener<T>{

	
	
	private Logger logger = Logger.getLogger(this.getClass().getName());
	
	private FifoManager<T> manager;
	
	public FifoListener(FifoManager<T> manager) {
		this.manager = manager;
	}
	
	/**
	 * Evento chamado ao destruir
	 */
	@Override
	public void posDestroy(){
		logger.log(Level.INFO, "Parando o escutador");
	}
	
	@Override
	public final void run(){
		boolean listening = true;
		while(listening){
			try{
				Thread.sleep(1000);
				T t = null;
				if((t = manager.proximo())!= null)
					process(t);
			}catch(InterruptedException e){
				listening = false;
				posDestroy();
			}catch(Exception e){
				logger.log(Level.INFO, "Erro desconhecido", e);
			}
		}
	}

}
