/* Stand-in for the GPU image filter library's "set filter" task, run by the processor. */
package imagefilter;

public class FilterTask implements Runnable {
    private final FilterProcessor processor;
    private final OpacityFilter filter;

    public FilterTask(FilterProcessor processor, OpacityFilter filter) {
        this.processor = processor;
        this.filter = filter;
    }

    @Override
    public void run() {
        processor.setFilter(filter);
    }
}
