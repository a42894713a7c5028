/*
 * Runs each listener on its own thread and checks what it processes and how it stops. Overridden
 * process methods push items into the shared queue processados, and the test thread polls them
 * with a timeout. Overridden posDestroy methods count down the latch destruido. interrompe then
 * checks that interrupting the thread ends the loop and runs posDestroy.
 */
package br.com.norsanix.commons.listener;

import br.com.norsanix.commons.util.concurrent.BlockingFifo;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Assert;
import org.junit.Test;

public class ListenerTest {

	/**
	 * The listener thread adds to this queue and the test thread polls it, so it is a thread-safe
	 * blocking queue and not a plain list.
	 */
	private final BlockingQueue<Object> processados = new LinkedBlockingQueue<Object>();
	/**
	 * The latch starts at 1, so a single posDestroy call on the listener thread releases it.
	 */
	private final CountDownLatch destruido = new CountDownLatch(1);

	private void interrompe(Thread thread) throws InterruptedException {
		thread.interrupt();
		// Waiting on the latch before the join proves that interruption reached posDestroy and did
		// not just kill the loop; after 5 seconds with no countdown the test fails.
		Assert.assertTrue(destruido.await(5, TimeUnit.SECONDS));
		thread.join(5000);
		Assert.assertFalse(thread.isAlive());
	}

	@Test
	public void folderListenerProcessaOArquivoMarcadoEParaAoInterromper() throws Exception {
		File pasta = Files.createTempDirectory("folder").toFile();
		// The anonymous subclass replaces only the processing and the shutdown hook and keeps
		// FolderListener's own polling of the folder.
		Thread thread = new Thread(new FolderListener(pasta) {
			public void process(File file) {
				processados.add(file);
			}

			public void posDestroy() {
				// super.posDestroy() keeps the base cleanup before the latch is released.
				super.posDestroy();
				destruido.countDown();
			}
		});
		thread.start();
		// The file is created after start, so it has to be found by the running loop and not by
		// the setup code.
		new File(pasta, "nota.xml").createNewFile();

		File recebido = (File) processados.poll(10, TimeUnit.SECONDS);
		// The received name is "nota.xml~": the file is handed over under a renamed copy with a
		// "~" suffix, and that copy still exists on disk.
		Assert.assertEquals("nota.xml~", recebido.getName());
		Assert.assertTrue(recebido.exists());
		interrompe(thread);
		// After the stop nothing else may have been queued, so the single file was handed over
		// only once.
		Assert.assertTrue(processados.isEmpty());
	}

	@Test
	public void fifoListenerProcessaNaOrdemDeChegada() throws Exception {
		// The empty body {} makes an anonymous subclass, which is needed because FifoManager is
		// instantiated this way.
		FifoManager<String> manager = new FifoManager<String>() {
		};
		// Both items are queued before the listener thread starts, so the order checked below
		// comes from the manager and not from timing.
		manager.adiciona("primeiro");
		manager.adiciona("segundo");
		Thread thread = new Thread(new FifoListener<String>(manager) {
			public void process(String item) {
				processados.add(item);
			}

			public void posDestroy() {
				destruido.countDown();
			}
		});
		thread.start();

		Assert.assertEquals("primeiro", processados.poll(10, TimeUnit.SECONDS));
		Assert.assertEquals("segundo", processados.poll(10, TimeUnit.SECONDS));
		interrompe(thread);
	}

	@Test
	public void blockingFifoPrimeiroQueEntraPrimeiroQueSai() throws Exception {
		// put and next are called on a single thread, so the order is checked with no blocking: 1,
		// 2, 3 leave in the order they were put, and hasNext is then false.
		BlockingFifo<Integer> fifo = new BlockingFifo<Integer>();
		fifo.put(1);
		fifo.put(2);
		fifo.put(3);
		Assert.assertEquals(3, fifo.size());
		Assert.assertEquals(Integer.valueOf(1), fifo.next());
		Assert.assertEquals(Integer.valueOf(2), fifo.next());
		Assert.assertEquals(Integer.valueOf(3), fifo.next());
		Assert.assertFalse(fifo.hasNext());
	}
}
