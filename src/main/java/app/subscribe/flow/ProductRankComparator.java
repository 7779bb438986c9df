/*
 * Orders products by their rank in rankMap.
 */
package app.subscribe.flow;

import ai.braw.common.model.ProductInfo;

import java.util.Comparator;
import java.util.Map;

public final class ProductRankComparator implements Comparator {
	public final Map rankMap;
	public final int sortMode;

	public ProductRankComparator(int sortMode, Map rankMap) {
		this.sortMode = sortMode;
		this.rankMap = rankMap;
	}

	@Override
	public final int compare(Object o, Object o1) {
		int sortMode = this.sortMode;
		Map rankMap = this.rankMap;
		switch (sortMode) {
			case 0: {
				// Each sortMode compares the two products' ranks, looked up by product id.
				// compareValues puts a missing rank (null) before any number, and ranks 2 and 5
				// give a negative result, so the rank-2 product sorts first.
				return kotlin.comparisons.ComparisonsKt.compareValues(
						(Integer) rankMap.get(((ProductInfo) o).getProductId()),
						(Integer) rankMap.get(((ProductInfo) o1).getProductId()));
			}
			case 1: {
				return kotlin.comparisons.ComparisonsKt.compareValues(
						(Integer) rankMap.get(((ProductInfo) o).getProductId()),
						(Integer) rankMap.get(((ProductInfo) o1).getProductId()));
			}
			default: {
				return kotlin.comparisons.ComparisonsKt.compareValues(
						(Integer) rankMap.get(((ProductInfo) o).getProductId()),
						(Integer) rankMap.get(((ProductInfo) o1).getProductId()));
			}
		}
	}
}
