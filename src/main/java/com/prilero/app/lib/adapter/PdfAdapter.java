/*
 * Shows each page of a PDF as a bitmap in a RecyclerView, rendered by PdfRendererCore at the row's
 * width. Rendered bitmaps go into an LruCache keyed by page index, so a cache hit binds
 * immediately. A miss clears the image, waits for layout to learn the width, renders on a
 * two-thread pool, and posts the result back to the view. The executor is shut down on detach and
 * recreated on the next attach. The page count is read once in the constructor.
 */
package com.prilero.app.lib.adapter;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilero.app.R;
import com.prilero.app.lib.helpers.PdfRendererCore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PdfAdapter extends RecyclerView.Adapter<PdfAdapter.Holder> {
    private PdfRendererCore renderer;
    /**
     * Fixed at construction; getItemCount reports this value even if the renderer's page count
     * changes later.
     */
    private int pageCount;
    private LruCache<Integer, Bitmap> cache;
    private ExecutorService executor = Executors.newFixedThreadPool(2);

    public PdfAdapter(PdfRendererCore renderer) {
        this.renderer = renderer;
        this.pageCount = renderer.getPageCount();

        // Both the cache limit and sizeOf are in kilobytes, so the units match. Example: a 256 MB
        // heap gives 262144 KB, a 32768 KB cache, and a 4-bytes-per-pixel page of 1080×1527 costs
        // about 6442 KB, so roughly five such pages fit.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;
        cache = new LruCache<Integer, Bitmap>(cacheSize) {
            @Override protected int sizeOf(Integer key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A shut-down ExecutorService rejects new tasks, so a reattached adapter needs a fresh
        // pool.
        if (executor.isShutdown()) {
            executor = Executors.newFixedThreadPool(2);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // shutdown lets queued renders finish but accepts no new ones. Later binds see isShutdown
        // and skip rendering.
        executor.shutdown();
    }

    @NonNull @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_pdf_item, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A hit returns without touching clickable or focusable, which are set only on the miss
        // path.
        Bitmap cached = cache.get(position);
        if (cached != null) {
            holder.imageView.setImageBitmap(cached);
            return;
        }

        // Clear the image while the page is rendering
        holder.imageView.setClickable(true);
        holder.imageView.setFocusable(true);
        holder.imageView.setImageBitmap(null);

        // Post to ensure view width is available for render
        holder.imageView.post(() -> {
            int width = holder.imageView.getWidth();
            // A width of zero or less means the view has not been laid out yet.
            if (width <= 0) {
                // fallback - use screen width
                width = holder.imageView.getContext().getResources().getDisplayMetrics().widthPixels;
            }
            final int finalWidth = width;
            // After a detach, the row keeps the cleared placeholder and nothing is rendered.
            if (executor.isShutdown()) {
                return;
            }

            // The render result is cached even if the holder has since been recycled for another
            // page. The final post only shows this bitmap if the holder still shows this page.
            executor.execute(() -> {
                // Runs on a pool thread. Two pages can render at once, and both write into the
                // shared cache.
                Bitmap bmp = renderer.renderPage(position, finalWidth);
                cache.put(position, bmp);
                holder.imageView.post(() -> {
                    // Compares with the position captured at bind time, so a holder rebound to
                    // another page ignores this bitmap.
                    if (holder.getAdapterPosition() == position) {
                        holder.imageView.setImageBitmap(bmp);
                    }
                });
            });
        });
    }

    @Override
    public int getItemCount() {
        return pageCount;
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView imageView;
        Holder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.pdfImage);
        }
    }
}
