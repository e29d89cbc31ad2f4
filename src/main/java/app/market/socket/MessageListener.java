/*
 * Callback through which the socket client hands over received text messages.
 */
package app.market.socket;

public interface MessageListener {
	void onMessage(String text);
}
