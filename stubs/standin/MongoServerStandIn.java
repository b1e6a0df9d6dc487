package standin;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

/**
 * Stand-in for the MongoDB server: no real server can be had here, so this starts the in-memory
 * backend of mongo-java-server on 127.0.0.1 and serves until the process is stopped.
 * Usage: java -cp "target/classes:target/lib/*" standin.MongoServerStandIn [port, default 27017]
 */
public class MongoServerStandIn {

	public static MongoServer start(int port) {
		MongoServer server = new MongoServer(new MemoryBackend());
		server.bind("127.0.0.1", port);
		return server;
	}

	public static void main(String[] args) throws InterruptedException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 27017;
		start(port);
		System.out.println("MongoDB stand-in serving on 127.0.0.1:" + port);
		Thread.currentThread().join();
	}
}
