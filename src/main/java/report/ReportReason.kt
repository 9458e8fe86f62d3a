package report

/** The reasons a report can give, as analytics names them. */
enum class ReportReason(val report: String) {
    REPORT1("Inmueble no disponible"),
    REPORT2("Datos incorrectos"),
    REPORT3("Fotos incorrectas"),
    REPORT4("Posible fraude"),
    REPORT5("Otro")
}
