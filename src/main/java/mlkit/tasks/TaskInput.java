package mlkit.tasks;

/**
 * What a ModelTask runs on; an input type marks itself with it.
 */
public interface TaskInput {
}
