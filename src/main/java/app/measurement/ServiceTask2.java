/*
 * A DelayedTask whose execute runs owner.V(), with the callback handed to the DelayedTask
 * constructor.
 */
package app.measurement;

public final class ServiceTask2 extends DelayedTask {
	public final EventManager owner;
	
	public ServiceTask2(EventManager owner, EditContactNoteCall callback) {
		super(callback);
		this.owner = owner;
	}
	
	@Override
	public final void execute() {
		this.owner.V();
	}
}
