/*
 * Names two of the report's status ids; getId gives the raw number that rows compare against.
 */
package cambista.sportingplay.info.cambistamobile.entities.relatorio;

/**
 * Ticket status ids as the ticket report sends them.
 */
public enum TicketStatus {
	WAITING_FOR_RESULT(1),
	TICKET_CANCELED(4);

	private final int id;

	TicketStatus(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
