package app.nav

/**
 * The two products of the app: TP (test prep) and BS (basic science). The constant's name is what
 * is stored under PRODUCT_CHOOSEN; code is the prodCode the subscription server reports.
 */
enum class ProductType(val code: String) {
    TP("TP"),
    BS("BS");

    /** The product id requests carry (the server's product code). */
    val productId: String get() = code

    val productCode: String get() = code
}
