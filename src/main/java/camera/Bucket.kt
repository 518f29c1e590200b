package camera

/** The name settinglabel.ShutterSource uses for rb.Bucket, the exposure value step. */
typealias Bucket = rb.Bucket
